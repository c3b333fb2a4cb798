// Stand-in for Braze's IEventSubscriber: told of an event it subscribed to.
package com.appboy.events;

public interface IEventSubscriber<T> {
    void trigger(T event);
}
