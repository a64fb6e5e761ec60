package com.elnotor.banyou.event;

/** The balance is too low: the VIP page offers the wallet. */
public class RechargeEvent {
}
