// Stand-in for wheel-view (jsc.kit.wheel): IWheel, an item a wheel shows.
package jsc.kit.wheel.base;

public interface IWheel {
    String getShowText();
}
