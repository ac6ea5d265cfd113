package com.welvaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welvaria.block.MobTrophyBlock;
import com.welvaria.block.MobTrophyWallBlock;

import launcher.Launcher;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import org.junit.jupiter.api.Test;

class LoadingTest {
    private static <T> T registered(Registry<T> registry, String path) {
        return registry.getOptional(ResourceLocation.fromNamespaceAndPath(WelvaRia.MOD_ID, path)).orElseThrow();
    }

    private static long ownIds(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(WelvaRia.MOD_ID)).count();
    }

    @Test
    void bootRegistersEveryTrophyBlockItemTheBlockEntityTypeAndTheTab() {
        Launcher.boot();
        BlockEntityType<?> trophyType = registered(BuiltInRegistries.BLOCK_ENTITY_TYPE, "mob_trophy");
        for (MobHead head : MobHead.values()) {
            String name = head.getSerializedName();
            var floor = assertInstanceOf(MobTrophyBlock.class, registered(BuiltInRegistries.BLOCK, name + "_trophy"));
            var wall = assertInstanceOf(MobTrophyWallBlock.class, registered(BuiltInRegistries.BLOCK, name + "_wall_trophy"));
            var item = assertInstanceOf(MobTrophyItem.class, registered(BuiltInRegistries.ITEM, name + "_trophy"));
            assertEquals(head, floor.getMobHead());
            assertEquals(head, wall.getMobHead());
            assertEquals(head, item.getMobHead());
            assertTrue(trophyType.isValid(floor.defaultBlockState()) && trophyType.isValid(wall.defaultBlockState()));
        }
        assertEquals(96, ownIds(BuiltInRegistries.BLOCK));
        assertEquals(48, ownIds(BuiltInRegistries.ITEM));
        registered(BuiltInRegistries.CREATIVE_MODE_TAB, "tab");
    }
}
