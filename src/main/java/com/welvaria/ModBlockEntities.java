/*
 * Registers the single mob_trophy block entity type, which is shared by every floor and wall
 * trophy block, through a register attached to the mod bus in WelvaRia.
 */
package com.welvaria;

import com.welvaria.block.entity.MobTrophyBlockEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, WelvaRia.MOD_ID);

    /**
     * The supplier runs during registration, when every ModBlocks holder can be resolved.
     * build(null) passes no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MobTrophyBlockEntity>> MOB_TROPHY =
            BLOCK_ENTITIES.register("mob_trophy",
                    () -> BlockEntityType.Builder.of(MobTrophyBlockEntity::new, ModBlocks.allBlocks()).build(null));
}
