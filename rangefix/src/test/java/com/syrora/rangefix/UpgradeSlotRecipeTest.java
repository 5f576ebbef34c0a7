/*
 * Loads two upgrade_slot_add recipes from a data pack, gilded with every field and plain with only
 * an addition, and puts each through the same checks twice. checkGilded and checkPlain test which
 * template, base and addition combinations match and what ISSUpgradeSlot data the result carries.
 * slotData also checks that a single new stack comes out and that the base is left as it was. The
 * round-trip test writes both recipes through the registered serializer and reads them back, so a
 * field lost on the network shows up as a failed check.
 */
package com.syrora.rangefix;

import static com.syrora.rangefix.TestDataPack.inputs;
import static com.syrora.rangefix.TestDataPack.recipe;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrora.rangefix.api.UpgradeSlotData;
import com.syrora.rangefix.recipe.UpgradeSlotAddRecipe;

import io.netty.buffer.Unpooled;
import io.redspace.ironsspellbooks.registries.ItemRegistry;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The upgrade_slot_add smithing recipe, read from a data pack and sent over the network. */
class UpgradeSlotRecipeTest {
    /**
     * NONE fills the template slot for recipes that have no template.
     */
    static final ItemStack NONE = ItemStack.f_41583_;

    @BeforeAll
    static void load() throws Exception {
        TestMod.load(Map.of());
        // plain leaves out addition2, whitelist, blacklist, count and name, so its checks show the
        // defaults.
        TestDataPack.load(Map.of(
                "test/recipes/gilded.json", """
                        {"type": "issrangefix:upgrade_slot_add",
                         "addition2": {"item": "minecraft:stick"},
                         "addition": {"item": "irons_spellbooks:upgrade_orb"},
                         "whitelist": [{"item": "minecraft:golden_helmet"}, {"item": "minecraft:golden_chestplate"}],
                         "blacklist": {"item": "minecraft:golden_chestplate"},
                         "count": 2, "name": "gilded"}""",
                "test/recipes/plain.json", """
                        {"type": "issrangefix:upgrade_slot_add", "addition": {"item": "irons_spellbooks:upgrade_orb"}}"""));
    }

    static ItemStack stick() {
        return new ItemStack(Items.STICK);
    }

    static ItemStack orb() {
        return new ItemStack(ItemRegistry.UPGRADE_ORB.get());
    }

    static boolean matches(UpgradeSlotAddRecipe recipe, ItemStack template, ItemStack base, ItemStack addition) {
        // The three inputs go in template, base, addition order.
        return recipe.m_5818_(inputs(template, base, addition), Minecraft.m_91087_().f_91073_);
    }

    /** The ISSUpgradeSlot data of the result: one copy of a base of three, which stays unchanged. */
    static CompoundTag slotData(UpgradeSlotAddRecipe recipe, ItemStack template, Item item) {
        ItemStack base = new ItemStack(item, 3);
        ItemStack result = recipe.m_5874_(inputs(template, base, orb()), Minecraft.m_91087_().f_91073_.registryAccess());
        assertSame(item, result.m_41720_());
        assertEquals(1, result.getCount());
        // The base of three stays at three with no tag, so building the result leaves the base
        // unchanged.
        assertEquals(3, base.getCount());
        assertNull(base.m_41783_());
        return result.m_41783_().m_128469_(UpgradeSlotData.Upgrades);
    }

    /** "gilded": template stick, addition orb, whitelist helmet and chestplate, the chestplate blacklisted. */
    static void checkGilded(UpgradeSlotAddRecipe recipe) {
        ItemStack slotted = new ItemStack(Items.GOLDEN_HELMET);
        UpgradeSlotData.setUpgradeData(slotted, new UpgradeSlotData(1, "earlier"));
        assertTrue(matches(recipe, stick(), new ItemStack(Items.GOLDEN_HELMET), orb()));
        // A base that already carries slot data is refused, so this recipe can't add a second
        // slot.
        assertFalse(matches(recipe, stick(), slotted, orb()), "already has slot data");
        // The chestplate is both whitelisted and blacklisted, and the blacklist wins.
        assertFalse(matches(recipe, stick(), new ItemStack(Items.GOLDEN_CHESTPLATE), orb()), "blacklisted");
        // The iron axe can be upgraded in general, as checkPlain shows, yet the whitelist keeps it
        // out here.
        assertFalse(matches(recipe, stick(), new ItemStack(Items.IRON_AXE), orb()), "outside the whitelist");
        assertFalse(matches(recipe, orb(), new ItemStack(Items.GOLDEN_HELMET), orb()), "wrong template");
        assertFalse(matches(recipe, stick(), new ItemStack(Items.GOLDEN_HELMET), stick()), "wrong addition");
        CompoundTag data = slotData(recipe, stick(), Items.GOLDEN_HELMET);
        assertEquals("gilded", data.m_128461_(UpgradeSlotData.Upgrade_Key));
        // Both values come straight from the JSON: name gilded, count 2.
        assertEquals(2, data.m_128451_(UpgradeSlotData.Upgrade_Count));
    }

    /** "plain": only an addition, so no template, no lists, one slot named default_upgrade. */
    static void checkPlain(UpgradeSlotAddRecipe recipe) {
        assertTrue(matches(recipe, NONE, new ItemStack(Items.IRON_AXE), orb()), "any upgradeable base");
        // A template given to a recipe that has none breaks the match rather than being ignored.
        assertFalse(matches(recipe, stick(), new ItemStack(Items.IRON_AXE), orb()), "template slot must stay empty");
        assertFalse(matches(recipe, NONE, stick(), orb()), "a stick can't be upgraded");
        CompoundTag data = slotData(recipe, NONE, Items.IRON_AXE);
        assertEquals("default_upgrade", data.m_128461_(UpgradeSlotData.Upgrade_Key));
        assertEquals(1, data.m_128451_(UpgradeSlotData.Upgrade_Count));
    }

    @Test
    void matchesTemplateListedUpgradeableBaseAndAdditionIntoOneCopy() {
        checkGilded(recipe("test:gilded"));
    }

    @Test
    void missingFieldsTakeTheirDefaults() {
        checkPlain(recipe("test:plain"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void survivesTheNetworkRoundTrip() {
        // The serializer is looked up by the recipe type's id and then cast, since the registry
        // holds serializers of every type.
        var serializer = (RecipeSerializer<UpgradeSlotAddRecipe>) ForgeRegistries.RECIPE_SERIALIZERS
                .getValue(ResourceLocation.parse("issrangefix:upgrade_slot_add"));
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        // Both recipes go into one buffer and are read back in the same order, gilded first;
        // reading them in another order would hand each reader the other recipe's bytes.
        serializer.m_6178_(buffer, recipe("test:gilded"));
        serializer.m_6178_(buffer, recipe("test:plain"));
        checkGilded(serializer.m_8005_(ResourceLocation.parse("test:gilded"), buffer));
        checkPlain(serializer.m_8005_(ResourceLocation.parse("test:plain"), buffer));
    }
}
