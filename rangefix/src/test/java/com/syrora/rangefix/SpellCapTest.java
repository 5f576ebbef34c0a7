/*
 * Drives the spell cap mixins through the real spell classes with the default config. Each Row
 * gives a spell, a level, the getter whose value grows with overflow and its expected value, plus
 * the own values of the capped getters. check calls every getter by reflection. It asserts that
 * each capped getter returns min(own, cap) and that the raised getter returns the hand-worked
 * number. The config object from RangeFix.INSTANCE.getConfig() is shared, so tests that edit it
 * copy it first and restore it in finally. A last test loads the target classes and asserts that
 * every class in the mixin folder was applied.
 */
package com.syrora.rangefix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gametechbc.gtbcs_geomancy_plus.spells.geo.*;
import com.gametechbc.traveloptics.spells.aqua.VortexOfTheDeepSpell;
import com.gametechbc.traveloptics.spells.ender.OrbitalVoidSpell;
import com.gametechbc.traveloptics.spells.fire.*;
import com.gametechbc.traveloptics.spells.holy.NullflareSpell;
import com.gametechbc.traveloptics.spells.ice.HalberdHorizonSpell;
import com.gametechbc.traveloptics.spells.nature.SteleCascadeSpell;
import com.google.gson.JsonObject;
import com.syrora.rangefix.configs.RangeFixConfig;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.blood.*;
import io.redspace.ironsspellbooks.spells.eldritch.*;
import io.redspace.ironsspellbooks.spells.ender.*;
import io.redspace.ironsspellbooks.spells.evocation.*;
import io.redspace.ironsspellbooks.spells.fire.*;
import io.redspace.ironsspellbooks.spells.ice.*;
import io.redspace.ironsspellbooks.spells.lightning.*;
import io.redspace.ironsspellbooks.spells.nature.*;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Spell caps with the default config/ISSRangeFix.json (max_range 20, overflow_damage 5; arrow volley
 * 10 and 1, acupuncture 13 and 3, sculk tentacles 10, fang ward 7, vortex 30 and 3, wall of fire
 * damage 1). Each row: spell, level, the raised getter (damage, duration or rend) with its value
 * worked out by hand from the mixin's overflow line, then each capped getter with the stand-in's
 * own value before the cap.
 */
class SpellCapTest {
    /**
     * call passes this for any parameter that is not an int; the overrides in strong ignore it and
     * return their fixed multiplier.
     */
    static final LivingEntity CASTER = new LivingEntity();

    /**
     * raised is ignored when raisedGetter is null, and own keeps getter order because row fills a
     * LinkedHashMap.
     */
    record Row(AbstractSpell spell, int level, String raisedGetter, double raised, Map<String, Double> own) {
    }

    /**
     * getterAndOwn alternates getter name and own value, e.g. "getRadius", 31. An odd count throws
     * ArrayIndexOutOfBoundsException on the last pair, and a non-Number value throws
     * ClassCastException.
     */
    static Row row(AbstractSpell spell, int level, String raisedGetter, double raised, Object... getterAndOwn) {
        Map<String, Double> own = new LinkedHashMap<>();
        for (int i = 0; i < getterAndOwn.length; i += 2) own.put((String) getterAndOwn[i], ((Number) getterAndOwn[i + 1]).doubleValue());
        return new Row(spell, level, raisedGetter, raised, own);
    }

    /** Earthquake and magma bomb grow with the caster's power multiplier, not the level. */
    static AbstractSpell strong(AbstractSpell plain, float multiplier) {
        // Anonymous subclasses fix the power multiplier. Any spell that is not an EarthquakeSpell
        // comes back as a MagmaBombSpell, whatever it was.
        if (plain instanceof EarthquakeSpell) return new EarthquakeSpell() {
            @Override public float getEntityPowerMultiplier(LivingEntity c) { return multiplier; }
        };
        return new MagmaBombSpell() {
            @Override public float getEntityPowerMultiplier(LivingEntity c) { return multiplier; }
        };
    }

    /**
     * Example: fireball at level 30 has an own radius of 2 + 30 = 32, which is 12 over the cap of
     * 20, so damage becomes 30 + 12 * 5 = 90.
     */
    static List<Row> irons() {
        // Arrow volley adds both overflows on top of level 12: 11 arrows is 1 over cap 10 and 16
        // rows is 6 over, times overflow damage 1, giving 19.
        return List.of(
                row(new AcidOrbSpell(), 30, "getRendAmplifier", 30 + (30 + 1 - 20) * 5, "getRadius", 31),
                row(new AcupunctureSpell(), 3, "getDamage", 3 + ((4 + 3) * 3 - 13) * 3, "getCount", 21),
                row(new ArrowVolleySpell(), 12, "getDamage", 12 + ((11 - 10) + (4 + 12 - 10)) * 1, "getArrowsPerRow", 11, "getRows", 16),
                row(new BlackHoleSpell(), 10, "getDamage", 10 + (10 * 3 - 20) * 5, "getRadius", 30),
                row(new BloodStepSpell(), 10, null, 0, "getDistance", 60),
                row(new ChainCreeperSpell(), 30, "getDamage", 30 + (3 + 30 - 1 - 20) * 5, "getCount", 32),
                row(new ChainLightningSpell(), 50, "getDamage", 50 + (1 + 50 / 2 - 20) * 5, "getRange", 26),
                row(strong(new EarthquakeSpell(), 5), 2, "getDamage", 2 * 5 + (4 + 4 * 5 - 20) * 5, "getRadius", 24),
                row(new FangStrikeSpell(), 30, "getDamage", 30 + (7 + 30 - 20) * 5, "getCount", 37),
                row(new FangWardSpell(), 20, "getDamage", 20 + (2 + 19 / 3f - 7) * 5, "getRings", 8),
                row(new FireballSpell(), 30, "getDamage", 30 + (2 + 30 - 20) * 5, "getRadius", 32),
                row(new FrostStepSpell(), 10, null, 0, "getDistance", 48),
                row(new FrostwaveSpell(), 4, "getDuration", 80 + (26 + 4 * 0.75 - 20) * 5, "getRadius", 29),
                row(new HeatSurgeSpell(), 2, "getDuration", 40 + (20 * 2 - 20) * 5, "getRadius", 40),
                row(strong(new MagmaBombSpell(), 20), 1, "getDamage", 20 + (3 + 20 - 20) * 5, "getRadius", 23),
                row(new SculkTentaclesSpell(), 15, "getDamage", 15 + (15 - 10) * 5, "getRings", 15),
                row(new ShockwaveSpell(), 30, "getDamage", 30 + (8 + 30 - 20) * 5, "getRadius", 38),
                row(new SonicBoomSpell(), 5, "getDamage", 5 + (15 + 5 * 5 - 20) * 5, "getRange", 40),
                row(new SpectralHammerSpell(), 30, null, 0, "getRadius", 31, "getDepth", 60),
                row(new StompSpell(), 30, "getDamage", 30 + (4 + 30 - 20) * 5, "getRange", 34),
                row(new TeleportSpell(), 5, null, 0, "getDistance", 60),
                row(new WallOfFireSpell(), 10, "getDamage", 10 + (10 + 3 * 10 - 20) * 1, "getWallLength", 40));
    }

    /**
     * Vortex of the deep has its own cap 30 and damage 3: an own radius of 8 + 15 * 2 = 38 is 8
     * over, so damage is 15 + 8 * 3 = 39.
     */
    static List<Row> traveloptics() {
        return List.of(
                row(new AnnihilationSpell(), 3, "getDamage", 3 + (25 + 3 * 5 - 20) * 5, "getRange", 40),
                row(new BurningJudgmentSpell(), 30, "getDamage", 30 + (1 + 30 - 20) * 5, "getFlameStrikeCount", 31),
                row(new LavaBombSpell(), 30, null, 0, "getProjectileCount", 33),
                row(new MeteorStormSpell(), 10, "getDamage", 10 + (6 + 10 * 3 - 20) * 5, "getRadius", 36),
                row(new NullflareSpell(), 30, "getDamage", 30 + (2 + 30 * 2 - 20) * 5, "getRange", 62),
                row(new OrbitalVoidSpell(), 10, "getDamage", 10 + (10 * 3 - 20) * 5, "getOrbCount", 30),
                row(new HalberdHorizonSpell(), 30, "getDamage", 30 + (1 + 30 - 20) * 5, "getRingCount", 31),
                row(new SteleCascadeSpell(), 30, "getDamage", 30 + (30 - 20) * 5, "getRingsAndRows", 30),
                row(new VortexOfTheDeepSpell(), 15, "getDamage", 15 + (8 + 15 * 2 - 30) * 3, "getRadius", 38));
    }

    /**
     * Tremor spike's raised damage uses the fractional overflow 2 + 41 / 2f - 20 = 2.5, giving 41
     * + 2.5 * 5 = 53.5, while its ring count is listed as 22.
     */
    static List<Row> geomancy() {
        return List.of(
                row(new ErodingBoulderSpell(), 30, "getDamage", 30 + (2 + 30 - 20) * 5, "getRadius", 32),
                row(new PillarOfTheResoundingEarthSpell(), 30, "getDamage", 30 + (4 + 30 - 20) * 5, "getShockwaveRadius", 34),
                row(new TremorSpikeSpell(), 41, "getDamage", 41 + (2 + 41 / 2f - 20) * 5, "getRingCount", 22));
    }

    /** Level 1 (power 1): own values under every cap, so damage is the stand-in's own (= power). */
    static List<Row> lowLevel() {
        // Every own value here is at or under its cap. For example, heat surge's radius 20 equals
        // the cap of 20 and still counts as uncapped, because check uses a strict greater-than.
        return List.of(
                row(new AcidOrbSpell(), 1, "getRendAmplifier", 1, "getRadius", 2),
                row(new AcupunctureSpell(), 1, "getDamage", 1, "getCount", 5),
                row(new ArrowVolleySpell(), 1, "getDamage", 1, "getArrowsPerRow", 5, "getRows", 5),
                row(new BlackHoleSpell(), 1, "getDamage", 1, "getRadius", 3),
                row(new BloodStepSpell(), 1, null, 0, "getDistance", 15),
                row(new ChainCreeperSpell(), 1, "getDamage", 1, "getCount", 3),
                row(new ChainLightningSpell(), 1, "getDamage", 1, "getRange", 1.5),
                row(new EarthquakeSpell(), 1, "getDamage", 1, "getRadius", 8),
                row(new FangStrikeSpell(), 1, "getDamage", 1, "getCount", 8),
                row(new FangWardSpell(), 1, "getDamage", 1, "getRings", 2),
                row(new FireballSpell(), 1, "getDamage", 1, "getRadius", 3),
                row(new FrostStepSpell(), 1, null, 0, "getDistance", 12),
                row(new HeatSurgeSpell(), 1, "getDuration", 20, "getRadius", 20),
                row(new MagmaBombSpell(), 1, "getDamage", 1, "getRadius", 4),
                row(new SculkTentaclesSpell(), 1, "getDamage", 1, "getRings", 1),
                row(new ShockwaveSpell(), 1, "getDamage", 1, "getRadius", 9),
                row(new SonicBoomSpell(), 1, "getDamage", 1, "getRange", 20),
                row(new SpectralHammerSpell(), 1, null, 0, "getRadius", 2, "getDepth", 2),
                row(new StompSpell(), 1, "getDamage", 1, "getRange", 5),
                row(new TeleportSpell(), 1, null, 0, "getDistance", 20),
                row(new WallOfFireSpell(), 1, "getDamage", 1, "getWallLength", 13),
                row(new BurningJudgmentSpell(), 1, "getDamage", 1, "getFlameStrikeCount", 2),
                row(new LavaBombSpell(), 1, null, 0, "getProjectileCount", 4),
                row(new MeteorStormSpell(), 1, "getDamage", 1, "getRadius", 9),
                row(new NullflareSpell(), 1, "getDamage", 1, "getRange", 4),
                row(new OrbitalVoidSpell(), 1, "getDamage", 1, "getOrbCount", 3),
                row(new HalberdHorizonSpell(), 1, "getDamage", 1, "getRingCount", 2),
                row(new SteleCascadeSpell(), 1, "getDamage", 1, "getRingsAndRows", 1),
                row(new VortexOfTheDeepSpell(), 1, "getDamage", 1, "getRadius", 10),
                row(new ErodingBoulderSpell(), 1, "getDamage", 1, "getRadius", 3),
                row(new PillarOfTheResoundingEarthSpell(), 1, "getDamage", 1, "getShockwaveRadius", 5),
                row(new TremorSpikeSpell(), 1, "getDamage", 1, "getRingCount", 2));
    }

    @BeforeAll
    static void load() throws Exception {
        TestMod.load(Map.of());
    }

    /**
     * Goes through the loaded mod on each call, so a config().config swap made by a test is seen
     * by later calls.
     */
    static RangeFixConfig config() {
        return RangeFix.INSTANCE.getConfig();
    }

    /** Calls the getter with the level for each int parameter and the caster for the entity one. */
    static double call(AbstractSpell spell, String getter, int level) throws Exception {
        // Takes the first public method with the name, and getMethods order is unspecified, so an
        // overloaded getter may resolve to either overload. If no method matches, orElseThrow
        // throws NoSuchElementException.
        Method m = Arrays.stream(spell.getClass().getMethods()).filter(x -> x.getName().equals(getter)).findFirst().orElseThrow();
        // Each int parameter gets the level and every other parameter gets CASTER, so a getter
        // with any other parameter type fails in invoke.
        Object[] args = Arrays.stream(m.getParameterTypes()).map(t -> t == int.class ? (Object) level : CASTER).toArray();
        // An int or float return is widened to double so every row compares the same way.
        return ((Number) m.invoke(spell, args)).doubleValue();
    }

    /** Checks the rows; capped says whether every own value must be above its cap or none may be. */
    static void check(List<Row> rows, boolean capped) throws Exception {
        for (Row r : rows) {
            String id = r.spell().getSpellResource().toString();
            // getMaxRange takes the per-spell key before max_range, as the per-spell test below
            // shows, so max is the cap each own value is clipped to.
            int max = config().getMaxRange(id);
            for (var own : r.own().entrySet()) {
                String what = id + " " + own.getKey() + " at level " + r.level();
                // Checks the row data itself: with capped true every own value must exceed the
                // cap, so a wrong hand-worked number fails here before its getter runs.
                assertEquals(capped, own.getValue() > max, what + ": own value vs cap " + max);
                // The expected result is the own value clipped to the cap; 1e-4 absorbs float
                // rounding.
                assertEquals(Math.min(own.getValue(), max), call(r.spell(), own.getKey(), r.level()), 1e-4, what);
            }
            if (r.raisedGetter() != null) {
                // A looser 1e-3 is used because raised values such as fang ward's 20 + (2 + 19 /
                // 3f - 7) * 5 = 26.67 carry float fractions.
                assertEquals(r.raised(), call(r.spell(), r.raisedGetter(), r.level()), 1e-3, id + " " + r.raisedGetter());
            }
        }
    }

    @Test
    void ironsSpellsAreCappedAndOverflowRaisesDamage() throws Exception {
        // Confirms that the per-spell defaults the rows depend on are actually loaded.
        assertEquals(10, config().getMaxRange("irons_spellbooks:arrow_volley"));
        assertEquals(1, config().getOverflowDamage("irons_spellbooks:arrow_volley"));
        assertEquals(7, config().getMaxRange("irons_spellbooks:fang_ward"));
        check(irons(), true);
    }

    @Test
    void travelopticsSpellsAreCappedAndOverflowRaisesDamage() throws Exception {
        check(traveloptics(), true);
    }

    @Test
    void geomancyPlusSpellsAreCappedAndOverflowRaisesDamage() throws Exception {
        check(geomancy(), true);
    }

    @Test
    void atALowLevelNothingIsCappedAndDamageIsUnchanged() throws Exception {
        check(lowLevel(), false);
    }

    /** Arrows per row can only pass the cap while the rows stay under it at a level below zero. */
    @Test
    void arrowVolleyNegativeRowOverflowCancelsArrowOverflow() throws Exception {
        // Keeps an untouched copy to restore in finally, since every test shares this config
        // object.
        JsonObject saved = config().config.deepCopy();
        try {
            config().config.addProperty("irons_spellbooks:arrow_volley_max_range", 3);
            // Level -2: (int) (5 - 1) = 4 arrows -> 3, 4 - 2 = 2 rows; overflow 1 + (2 - 3) = 0.
            check(List.of(row(new ArrowVolleySpell(), -2, "getDamage", -2, "getArrowsPerRow", 4)), true);
            // Rows go in a separate check with capped false, because check needs all own values of
            // one row on the same side of the cap.
            check(List.of(row(new ArrowVolleySpell(), -2, null, 0, "getRows", 2)), false);
        } finally {
            // Reassigning the field restores the saved copy even when an assertion throws.
            config().config = saved;
        }
    }

    /** Through a mixin: the per-spell key wins over max_range, which wins over no key at all. */
    @Test
    void perSpellKeyWinsOverGlobalWhichWinsOverNone() throws Exception {
        JsonObject saved = config().config.deepCopy();
        FireballSpell fireball = new FireballSpell();
        try {
            config().config.addProperty("irons_spellbooks:fireball_max_range", 8);
            config().config.addProperty("irons_spellbooks:fireball_overflow_damage", 2);
            // The per-spell cap 8 and damage 2 take over: radius 32 is clipped to 8, and damage
            // becomes 30 + (32 - 8) * 2 = 78.
            assertEquals(8, call(fireball, "getRadius", 30));
            assertEquals(30 + (32 - 8) * 2, call(fireball, "getDamage", 30));
            config().config.remove("irons_spellbooks:fireball_max_range");
            config().config.remove("irons_spellbooks:fireball_overflow_damage");
            // With both per-spell keys gone, the global max_range of 20 applies again.
            assertEquals(20, call(fireball, "getRadius", 30));
            config().config.remove("max_range");
            // With max_range also removed nothing caps: level 1000 gives its own radius of 2 +
            // 1000 = 1002, and damage stays at the level.
            assertEquals(1002, call(fireball, "getRadius", 1000));
            assertEquals(1000, call(fireball, "getDamage", 1000));
        } finally {
            config().config = saved;
        }
    }

    /** Every mixin class of the mod is applied, OverrideGeoMixin and SmithingMenuMixin included. */
    @Test
    void everyMixinApplies() throws Exception {
        // Mixins are applied when a target class loads, so each target is loaded by name first:
        // these two, plus every spell class named in the rows.
        Stream<String> targets = Stream.of("dev.xkmc.youkaishomecoming.events.EffectEventHandlers", "net.minecraft.world.inventory.SmithingMenu");
        // Names containing $ are the anonymous subclasses from strong and are dropped; their
        // parent classes still load through the lowLevel rows.
        targets = Stream.concat(targets, Stream.of(irons(), traveloptics(), geomancy(), lowLevel()).flatMap(List::stream)
                .map(r -> r.spell().getClass().getName()).filter(n -> !n.contains("$")));
        for (String target : targets.toList()) Class.forName(target);
        // new File needs a file: URI, so this works only while the mixin package is a folder on
        // the class path, not inside a jar.
        File dir = new File(getClass().getClassLoader().getResource("com/syrora/rangefix/mixin").toURI());
        Set<String> missing = new TreeSet<>();
        for (String f : Objects.requireNonNull(dir.list())) {
            // Mixin records a mixin as applied on the mixin's own class info.
            if (Mixins.getMixinsForClass("com/syrora/rangefix/mixin/" + f.replace(".class", "")).isEmpty()) missing.add(f);
        }
        // The folder must hold exactly 37 entries, so adding or removing a mixin class means
        // changing this count.
        assertEquals(37, dir.list().length);
        assertEquals(Set.of(), missing);
    }
}
