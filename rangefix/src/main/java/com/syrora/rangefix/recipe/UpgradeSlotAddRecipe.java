/*
 * Defines a smithing recipe that stamps upgrade-slot data, a slot count and a name, onto a single
 * copy of the base item. The container is read as template in slot 0, base in slot 1 and addition
 * in slot 2; the base must pass the optional blacklist and whitelist, be upgradable by
 * utils.canBeUpgraded, and carry no upgrade data yet. At construction the lists are turned once
 * into a base ingredient for the superclass. The nested Serializer builds recipes from JSON and
 * from network buffers and writes them back, with the same field order on both sides.
 */
package com.syrora.rangefix.recipe;

import com.google.gson.JsonObject;
import com.syrora.rangefix.api.UpgradeSlotData;
import com.syrora.rangefix.util.utils;

import java.util.Arrays;

import javax.annotation.Nullable;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmithingTrimRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class UpgradeSlotAddRecipe extends SmithingTrimRecipe {
    public final ResourceLocation id;
    @Nullable
    public final Ingredient addition;
    // template slot ingredient
    public final Ingredient addition2;
    /**
     * Count and name are passed together into the UpgradeSlotData of every crafted and sample
     * output.
     */
    public final int count;
    public final String name;
    /**
     * Either list may be null, meaning no restriction; the match check also skips a present but
     * empty one.
     */
    public final Ingredient blacklist;
    public final Ingredient whitelist;

    public UpgradeSlotAddRecipe(ResourceLocation id, Ingredient addition, @Nullable Ingredient addition2, int count, String name, @Nullable Ingredient blacklist, @Nullable Ingredient whitelist) {
        // A missing template ingredient becomes the empty-stack ingredient, so the template slot
        // must then be empty.
        // The superclass receives the same template ingredient stored below, together with a base
        // ingredient precomputed from the black and white lists.
        super(id, addition2 != null ? addition2 : Ingredient.m_43927_(ItemStack.f_41583_), getBaseIngredient(blacklist, whitelist), addition);
        this.id = id;
        this.addition = addition;
        this.addition2 = addition2 != null ? addition2 : Ingredient.m_43927_(ItemStack.f_41583_);
        this.count = count;
        this.name = name;
        this.blacklist = blacklist;
        this.whitelist = whitelist;
    }

    @Override
    public boolean m_5818_(@NotNull Container pContainer, @NotNull Level pLevel) {
        ItemStack template = pContainer.m_8020_(0);
        ItemStack base = pContainer.m_8020_(1);
        boolean templateCheck = this.addition2.test(template);
        boolean baseCheck = this.baseMatches(base);
        // 黑名单检测
        if (blacklist != null && !blacklist.m_43947_() && blacklist.test(base))
            return false;
        // 白名单检测
        if (whitelist != null && !whitelist.m_43947_() && !whitelist.test(base))
            return false;
        // Prevents stacking a second set of slots on an item that already has them.
        // 已拥有升级数据的物品无法再次升级
        if (UpgradeSlotData.hasUpgradeData(base))
            return false;
        // The addition in slot 2 is tested only once every rejection above has passed.
        boolean additionCheck = this.addition.test(pContainer.m_8020_(2));
        return templateCheck && baseCheck && additionCheck;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return RecipeType.f_44113_;
    }

    /**
     * Built once per recipe, so the item set is fixed at construction. With a whitelist, its items
     * are kept when upgradable and not blacklisted, testing even an empty blacklist; without one,
     * every registered item is wrapped in a stack and filtered, skipping an empty blacklist.
     * Example: whitelist {A, B} and blacklist {B}, both upgradable, gives {A}.
     */
    public static Ingredient getBaseIngredient(Ingredient blacklist, Ingredient whitelist) {
        if (whitelist != null) {
            return Ingredient.m_43921_(Arrays.stream(whitelist.m_43908_()).filter(itemStack ->
                    utils.canBeUpgraded(itemStack) && (blacklist == null || !blacklist.test(itemStack))));
        } else {
            return Ingredient.m_43927_(ForgeRegistries.ITEMS.getValues().stream().map(ItemStack::new)
                    .filter(itemStack -> {
                        // This scan covers the whole item registry for each recipe constructed
                        // without a whitelist.
                        if (!utils.canBeUpgraded(itemStack))
                            return false;
                        if (blacklist != null && !blacklist.m_43947_() && blacklist.test(itemStack))
                            return false;
                        return true;
                    }).toArray(ItemStack[]::new));
        }
    }

    /**
     * Here, unlike the match check, a present but empty blacklist or whitelist is still tested
     * directly.
     * A null blacklist or whitelist imposes no restriction. An empty stack never matches.
     */
    public boolean baseMatches(ItemStack base) {
        if (base.m_41619_())
            return false;
        if (blacklist != null && blacklist.test(base))
            return false;
        if (whitelist != null && !whitelist.test(base))
            return false;
        // Upgradability is the last gate, so a base that passes both lists can still be refused.
        return utils.canBeUpgraded(base);
    }

    @Override
    public @NotNull ItemStack m_5874_(@NotNull Container pContainer, @NotNull RegistryAccess pRegistryAccess) {
        // An empty base slot yields an empty result instead of stamping data onto nothing.
        ItemStack base = pContainer.m_8020_(1);
        if (base.m_41619_())
            return ItemStack.f_41583_;
        // Works on a one-item copy so the input stack in the container is left as it is.
        // The output is a single copy of the base, so extra items stacked in the base slot are not
        // duplicated into the result.
        base = base.m_41777_();
        base.m_41764_(1);
        // Count and name come straight from the recipe, so every item crafted by one recipe gets
        // identical upgrade data.
        UpgradeSlotData.setUpgradeData(base, new UpgradeSlotData(count, name));
        return base;
    }

    @Override
    public @NotNull ItemStack m_8043_(@NotNull RegistryAccess pRegistryAccess) {
        // Unlike the crafted result, this output does not depend on the container: it is a fixed
        // item stamped with this recipe's count and name.
        ItemStack base = new ItemStack(Items.f_42388_);
        UpgradeSlotData.setUpgradeData(base, new UpgradeSlotData(count, name));
        return base;
    }

    @Override
    public boolean m_266343_(ItemStack pStack) {
        // Shares baseMatches, so here a present but empty blacklist or whitelist is tested
        // directly, unlike the full match.
        return baseMatches(pStack);
    }

    @Override
    public boolean m_266166_(@NotNull ItemStack pStack) {
        // A template missing from JSON or the buffer was replaced in the constructor with the
        // empty-stack ingredient, so only an empty stack passes then.
        return this.addition2 != null ? this.addition2.test(pStack) : pStack.m_41619_();
    }

    public @NotNull ResourceLocation m_6423_() {
        return this.id;
    }

    public Ingredient getTemplateIngredient() {
        return this.addition2;
    }

    /**
     * Both read paths end in the public constructor, so a missing template is normalized the same
     * way whichever source the recipe came from.
     */
    public static class Serializer implements RecipeSerializer<UpgradeSlotAddRecipe> {
        @Override
        public @NotNull UpgradeSlotAddRecipe m_6729_(@NotNull ResourceLocation pRecipeId, @NotNull JsonObject pJson) {
            // The addition key is always read, while template, blacklist and whitelist stay null
            // when their keys are absent.
            Ingredient addition = Ingredient.m_43917_(GsonHelper.m_13930_(pJson, "addition"));
            Ingredient addition2 = null;
            if (pJson.has("addition2")) {
                addition2 = Ingredient.m_43917_(GsonHelper.m_13930_(pJson, "addition2"));
            }
            Ingredient blacklist = null;
            if (pJson.has("blacklist")) {
                blacklist = Ingredient.m_43917_(GsonHelper.m_13930_(pJson, "blacklist"));
            }
            Ingredient whitelist = null;
            if (pJson.has("whitelist")) {
                whitelist = Ingredient.m_43917_(GsonHelper.m_13930_(pJson, "whitelist"));
            }
            // Count and name are read with fallbacks of 1 and default_upgrade.
            int count = GsonHelper.m_13824_(pJson, "count", 1);
            String name = GsonHelper.m_13851_(pJson, "name", "default_upgrade");

            return new UpgradeSlotAddRecipe(pRecipeId, addition, addition2, count, name, blacklist, whitelist);
        }

        @Override
        public @Nullable UpgradeSlotAddRecipe m_8005_(@NotNull ResourceLocation pRecipeId, @NotNull FriendlyByteBuf pBuffer) {
            // Reads in the order m_6178_ writes: addition, template flag and template, blacklist
            // flag and list, whitelist flag and list, count, name.
            Ingredient addition = Ingredient.m_43940_(pBuffer);
            boolean nonEmpty = pBuffer.readBoolean();
            Ingredient addition2 = null;
            if (nonEmpty) {
                addition2 = Ingredient.m_43940_(pBuffer);
            }
            // The flag was written as a boolean, which goes out as the byte 1 when true, so
            // comparing the read byte with 1 recovers it.
            boolean hasBlacklist = pBuffer.readByte() == 1;
            Ingredient blacklist = null;
            if (hasBlacklist) {
                blacklist = Ingredient.m_43940_(pBuffer);
            }
            boolean hasWhitelist = pBuffer.readByte() == 1;
            Ingredient whitelist = null;
            if (hasWhitelist) {
                whitelist = Ingredient.m_43940_(pBuffer);
            }
            int count = pBuffer.readInt();
            String name = pBuffer.m_130277_();
            return new UpgradeSlotAddRecipe(pRecipeId, addition, addition2, count, name, blacklist, whitelist);
        }

        @Override
        public void m_6178_(@NotNull FriendlyByteBuf pBuffer, @NotNull UpgradeSlotAddRecipe pRecipe) {
            // The addition is written without a flag, so the reader always expects it.
            pRecipe.addition.m_43923_(pBuffer);
            // An empty template is sent as a false flag alone; the reader then passes null and the
            // constructor restores the empty-stack ingredient.
            boolean nonEmpty = !pRecipe.addition2.m_43947_();
            pBuffer.writeBoolean(nonEmpty);
            if (nonEmpty)
                pRecipe.addition2.m_43923_(pBuffer);
            // An empty blacklist is dropped on send and read back as null, which every check treats
            // the same; a whitelist is sent even when empty, as baseMatches then lets nothing in.
            boolean hasBlacklist = pRecipe.blacklist != null && !pRecipe.blacklist.m_43947_();
            pBuffer.writeBoolean(hasBlacklist);
            if (hasBlacklist)
                pRecipe.blacklist.m_43923_(pBuffer);
            boolean hasWhitelist = pRecipe.whitelist != null;
            pBuffer.writeBoolean(hasWhitelist);
            if (hasWhitelist)
                pRecipe.whitelist.m_43923_(pBuffer);
            // Count and name close the record; a new field has to be added here and in m_8005_ at
            // the same position.
            pBuffer.writeInt(pRecipe.count);
            pBuffer.m_130070_(pRecipe.name);
        }
    }
}
