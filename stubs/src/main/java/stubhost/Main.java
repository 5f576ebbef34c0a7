// Stand-in host: the README's start example. It loads the mod from the class path as Forge does
// (config files under config/ of the working folder) and prints a line or so per feature; with a
// data pack folder as its argument it also runs the smithing table and JEI on it.
package stubhost;

import com.gametechbc.gtbcs_geomancy_plus.spells.geo.TremorSpikeSpell;
import com.gametechbc.traveloptics.spells.fire.MeteorStormSpell;

import dev.xkmc.youkaishomecoming.content.entity.youkai.YoukaiEntity;
import dev.xkmc.youkaishomecoming.events.EffectEventHandlers;

import io.redspace.ironsspellbooks.item.armor.UpgradeType;
import io.redspace.ironsspellbooks.spells.fire.FireballSpell;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    public static void main(String[] args) throws Exception {
        List<String> configs = List.of("ISSRangeFix.json", "ISSUpgrade.json", "ISSUpgradeConfig.json");
        List<Boolean> existed = configs.stream().map(name -> new File("config", name).exists()).toList();
        ModLoader.load();
        for (int i = 0; i < configs.size(); i++) {
            System.out.println("config/" + configs.get(i) + ": " + (existed.get(i) ? "read" : "written with defaults"));
        }
        System.out.println("recipe serializer issrangefix:upgrade_slot_add registered: "
                + ForgeRegistries.RECIPE_SERIALIZERS.containsKey(ResourceLocation.parse("issrangefix:upgrade_slot_add")));

        CreativeModeTab tab = Registries.f_279569_.getValue(ResourceLocation.parse("issrangefix:iss_orb"));
        System.out.println("tab '" + tab.getDisplayName().getString() + "': " + tab.getDisplayItems().stream()
                .map(s -> s.m_41720_() + (s.m_41720_().m_5812_(s) ? " (glows)" : "") + " " + s.m_41720_().getRarity()).collect(Collectors.joining(", ")));
        UpgradeType.UPGRADE_REGISTRY.values().forEach(type -> System.out.println("Iron's Spells upgrade type " + type.getId() + ": "
                + type.getOperation() + " " + type.getAmountPerUpgrade() + " " + type.getAttribute()
                + ", orb " + type.getContainerItem().map(orb -> orb.get().toString()).orElse("none")));

        ItemStack helmet = new ItemStack(Items.GOLDEN_HELMET);
        System.out.println("golden helmet tooltip: " + tooltip(helmet));
        System.out.println("stick tooltip: " + tooltip(new ItemStack(Items.STICK)));
        ItemStack orb = tab.getDisplayItems().get(0);
        System.out.println(orb.m_41720_() + " tooltip: " + tooltip(orb));

        FireballSpell fireball = new FireballSpell();
        System.out.println("irons_spellbooks:fireball at level 30: radius " + fireball.getRadius(30, null) + ", damage " + fireball.getDamage(30, null));
        MeteorStormSpell meteors = new MeteorStormSpell();
        System.out.println("traveloptics:meteor_storm at level 10: radius " + meteors.getRadius(10) + ", damage " + meteors.getDamage(null, 10));
        TremorSpikeSpell spikes = new TremorSpikeSpell();
        System.out.println("gtbcs_geomancy_plus:tremor_spike at level 50: rings " + spikes.getRingCount(50) + ", damage " + spikes.getDamage(null, 50));
        System.out.println("Youkai's Homecoming isCharacter: youkai " + EffectEventHandlers.isCharacter(new YoukaiEntity())
                + ", other living entity " + EffectEventHandlers.isCharacter(new LivingEntity()));

        Class<?> utils = Class.forName("com.syrora.rangefix.util.utils");
        Method shriving = utils.getMethod("handleShriving", ItemStack.class);
        ItemStack slotted = new ItemStack(Items.f_42388_);
        slotted.m_41784_().put("ISSUpgradeSlot", new net.minecraft.nbt.CompoundTag());
        System.out.println("shriving " + slotted + " gives " + shriving.invoke(null, slotted)
                + "; shriving a plain stick gives " + shriving.invoke(null, new ItemStack(Items.STICK)));

        if (args.length > 0) DataPack.printExample(Path.of(args[0]));
    }

    private static String tooltip(ItemStack stack) {
        return stack.getTooltipLines(null, TooltipFlag.NORMAL).stream().map(Component::getString).collect(Collectors.joining(" | "));
    }
}
