/*
 * Declares an empty mixin on the earthquake and stomp spells at priority 10000; it adds, shadows
 * and injects nothing.
 */
package com.syrora.rangefix.mixin;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.nature.EarthquakeSpell;
import io.redspace.ironsspellbooks.spells.nature.StompSpell;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = {EarthquakeSpell.class, StompSpell.class}, priority = 10000)
public abstract class OverrideGeoMixin extends AbstractSpell {
}
