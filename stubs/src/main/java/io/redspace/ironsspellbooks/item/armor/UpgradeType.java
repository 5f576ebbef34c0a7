// Stand-in for Iron's Spells 'n Spellbooks: an upgrade type, and the registry in which Iron's
// Spells finds upgrade types by id.
package io.redspace.ironsspellbooks.item.armor;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;

public interface UpgradeType {
    Map<ResourceLocation, UpgradeType> UPGRADE_REGISTRY = new LinkedHashMap<>();

    static Optional<UpgradeType> getUpgrade(ResourceLocation id) {
        return Optional.ofNullable(UPGRADE_REGISTRY.get(id));
    }

    Attribute getAttribute();

    AttributeModifier.Operation getOperation();

    float getAmountPerUpgrade();

    ResourceLocation getId();

    Optional<Supplier<Item>> getContainerItem();
}
