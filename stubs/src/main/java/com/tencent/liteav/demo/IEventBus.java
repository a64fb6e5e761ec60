// Stand-in for Tencent LiteAV demo (com.tencent.liteav.demo.IEventBus): marker of EventBus subscribers.
package com.tencent.liteav.demo;

public interface IEventBus {
}
