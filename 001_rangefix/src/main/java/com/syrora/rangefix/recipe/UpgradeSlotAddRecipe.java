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

/**
 * Smithing recipe that stamps upgrade-slot data onto a copy of the base item. Slot 0 holds the
 * template, slot 1 the base, and slot 2 the addition.
 */
public class UpgradeSlotAddRecipe extends SmithingTrimRecipe {

    public final ResourceLocation id;
    @Nullable
    public final Ingredient addition;
    public final Ingredient addition2;
    public final int count;
    public final String name;
    public final Ingredient blacklist;
    public final Ingredient whitelist;

    public UpgradeSlotAddRecipe(ResourceLocation id, Ingredient addition, @Nullable Ingredient addition2, int count, String name, @Nullable Ingredient blacklist, @Nullable Ingredient whitelist) {
        // The superclass receives the same template ingredient stored below, together with a base
        // ingredient precomputed from the black and white lists.
        super(id, addition2 != null ?addition2 : Ingredient.m_43927_(ItemStack.f_41583_), getBaseIngredient(blacklist, whitelist), addition);
        this.id = id;
        this.addition = addition;
        this.addition2 = addition2 != null ? addition2 : Ingredient.m_43927_(ItemStack.f_41583_);
        this.count = count;
        this.name = name;
        this.blacklist = blacklist;
        this.whitelist = whitelist;
    }
    @Override
    public boolean m_5818_(@NotNull Container container, @NotNull Level level) {
        ItemStack template = container.m_8020_(0);
        ItemStack base = container.m_8020_(1);

        // When no addition2 was given, the template ingredient is built from an empty stack.
        boolean calm=addition2.test(template);

        boolean baseMatch = this.baseMatches(base);

        // 黑名单检测
        if (blacklist != null && !blacklist.m_43947_() && blacklist.test(base)) return false;

        // 白名单检测
        if (whitelist != null && !whitelist.m_43947_()) {
            // Any nonempty whitelist rejects bases not in it, in addition to the check in
            // baseMatches.
            if (!whitelist.test(base)) return false;
        }

        // 已拥有升级数据的物品无法再次升级
        if (UpgradeSlotData.hasUpgradeData(base)) {
            return false;
        }
        boolean additionMatch = addition.test(container.m_8020_(2));

        return calm && baseMatch && additionMatch;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return RecipeType.f_44113_;
    }

    /**
     * Builds the base ingredient for recipe displays. With a whitelist, only its upgradeable,
     * non-blacklisted entries are kept. Otherwise every registered item is scanned, so the cost
     * grows with registry size, and each item type is tested once through a single-count stack.
     */
    public static Ingredient getBaseIngredient(Ingredient blacklist, Ingredient whitelist) {
        if (whitelist != null) {
            return Ingredient.m_43921_(Arrays.stream(whitelist.m_43908_())
                    .filter(itemStack -> utils.canBeUpgraded(itemStack)
                            && (blacklist == null || !blacklist.test(itemStack))
                    ));
        }
        return Ingredient.m_43927_(ForgeRegistries.ITEMS.getValues().stream()
                .map(ItemStack::new)
                .filter(stack -> {
                    if (!utils.canBeUpgraded(stack)) return false;

                    return blacklist == null || blacklist.m_43947_() || !blacklist.test(stack);
                })
                .toArray(ItemStack[]::new)
        );
    }

    /**
     * A null blacklist or whitelist imposes no restriction. An empty stack never matches.
     */
    private boolean baseMatches(ItemStack base) {
        if (base.m_41619_()) return false;

        if (blacklist != null && blacklist.test(base)) return false;

        if (whitelist != null && !whitelist.test(base)) return false;

        return utils.canBeUpgraded(base);
    }

    @Override
    public @NotNull ItemStack m_5874_(@NotNull Container container, @NotNull RegistryAccess registryAccess) {
        // The output is a single copy of the base, so extra items stacked in the base slot are not
        // duplicated into the result.
        ItemStack itemstack1 = container.m_8020_(1);
        if (itemstack1.m_41619_()) {
            return ItemStack.f_41583_;
        } else {
            ItemStack itemstack = itemstack1.m_41777_();
            itemstack.m_41764_(1);
            UpgradeSlotData.setUpgradeData(itemstack, new UpgradeSlotData(count, name));
            return itemstack;
        }
    }

    @Override
    public @NotNull ItemStack m_8043_(@NotNull RegistryAccess registryAccess) {
        // The display result is a fixed item carrying the upgrade data, not the real base.
        ItemStack tmp = new ItemStack(Items.f_42388_);
        UpgradeSlotData.setUpgradeData(tmp, new UpgradeSlotData(count, name));
        return tmp;
    }

    @Override
    public boolean m_266343_(ItemStack stack) {
        return baseMatches(stack);
    }

    @Override
    public boolean m_266166_(@NotNull ItemStack stack) {
        return addition2 != null ? addition2.test(stack) : stack.m_41619_();
    }

    @Override
    public @NotNull ResourceLocation m_6423_() {
        return id;
    }

    public Ingredient getTemplateIngredient() {
        return addition2;
    }

    public static class Serializer implements RecipeSerializer<UpgradeSlotAddRecipe> {

        @Override
        public @NotNull UpgradeSlotAddRecipe m_6729_(@NotNull ResourceLocation id, @NotNull JsonObject json) {
            // addition is required, while the other keys are optional. count defaults to 1 and
            // name defaults to default_upgrade.
            Ingredient addition = Ingredient.m_43917_(GsonHelper.m_13930_(json, "addition"));

            Ingredient addition2 = null;
            if (json.has("addition2")) {
                addition2 = Ingredient.m_43917_(GsonHelper.m_13930_(json, "addition2"));
            }

            Ingredient blacklist = null;
            if (json.has("blacklist")) {
                blacklist = Ingredient.m_43917_(GsonHelper.m_13930_(json, "blacklist"));
            }

            Ingredient whitelist = null;
            if (json.has("whitelist")) {
                whitelist = Ingredient.m_43917_(GsonHelper.m_13930_(json, "whitelist"));
            }

            int count = GsonHelper.m_13824_(json, "count", 1);
            String name = GsonHelper.m_13851_(json, "name", "default_upgrade");

            return new UpgradeSlotAddRecipe(id, addition, addition2, count, name, blacklist, whitelist);
        }

        @Override
        public @Nullable UpgradeSlotAddRecipe m_8005_(@NotNull ResourceLocation id, @NotNull FriendlyByteBuf buffer) {
            Ingredient addition = Ingredient.m_43940_(buffer);
            boolean hasTemplate = buffer.readBoolean();
            Ingredient addition2 = null;
            if (hasTemplate) {
                addition2 = Ingredient.m_43940_(buffer);
            }

            // Reads a byte where a boolean was written; this depends on writeBoolean emitting
            // exactly one byte of 1 or 0.
            boolean hasBlacklist = buffer.readByte() == 1;
            Ingredient blacklist = null;
            if (hasBlacklist) {
                blacklist = Ingredient.m_43940_(buffer);
            }

            boolean hasWhitelist = buffer.readByte() == 1;
            Ingredient whitelist = null;
            if (hasWhitelist) {
                whitelist = Ingredient.m_43940_(buffer);
            }

            int count = buffer.readInt();
            String name = buffer.m_130277_();

            return new UpgradeSlotAddRecipe(id, addition, addition2, count, name, blacklist, whitelist);
        }

        @Override
        public void m_6178_(@NotNull FriendlyByteBuf buffer, @NotNull UpgradeSlotAddRecipe recipe) {
            recipe.addition.m_43923_(buffer);

            // An empty template ingredient is sent as absent, and the reader rebuilds it from an
            // empty stack. The field order here must match the read order in m_8005_.
            boolean hasTemplate = !recipe.addition2.m_43947_();
            buffer.writeBoolean(hasTemplate);
            if (hasTemplate) {
                recipe.addition2.m_43923_(buffer);
            }

            boolean hasBlacklist = recipe.blacklist != null && !recipe.blacklist.m_43947_();
            buffer.writeBoolean(hasBlacklist);
            if (hasBlacklist) {
                recipe.blacklist.m_43923_(buffer);
            }

            boolean hasWhitelist = recipe.whitelist != null && !recipe.whitelist.m_43947_();
            buffer.writeBoolean(hasWhitelist);
            if (hasWhitelist) {
                recipe.whitelist.m_43923_(buffer);
            }

            buffer.writeInt(recipe.count);
            buffer.m_130070_(recipe.name);
        }
    }
}
