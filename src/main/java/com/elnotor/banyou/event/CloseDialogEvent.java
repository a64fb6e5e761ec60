package com.elnotor.banyou.event;

/** Posted when the user closes a server message dialog. */
public class CloseDialogEvent {
}
