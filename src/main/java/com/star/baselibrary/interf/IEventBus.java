package com.star.baselibrary.interf;

/**
 * Marks a screen that the base classes register on EventBus while it lives.
 */
public interface IEventBus {
}
