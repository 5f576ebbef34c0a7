package com.syrora.rangefix.api;

/**
 * Upgrade type carried by an orb item. It is made while items register, before attributes can be
 * looked up, so it keeps the attribute as an id.
 */
public interface FakeUpgradeType {
}
