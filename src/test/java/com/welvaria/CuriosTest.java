/*
 * Checks the Curios side of the mod in a client booted with Curios and the moonshine mod. It tests
 * that trophies from three sources are registered as curios, that a trophy in a Curios slot hides
 * the wearer's head, and that the curio renderers draw the trophy on the head and follow its turn.
 * ModTest reuses slots and boots without Curios.
 */
package com.welvaria;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Map;

import launcher.Launcher;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

/** The jobs of Curios support, booted as a client with Curios and Twilight Moonshine. */
class CuriosTest {
    @BeforeAll
    static void boot() {
        // Runs once before all tests. The moonshine mod id is passed so that moonRabbitTrophy can
        // find its item in the registry.
        Launcher.boot("curios", CuriosCompat.MOONSHINE_MOD_ID);
    }

    /**
     * A minimal handler over the given stacks; asking for an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    static IItemHandlerModifiable slots(ItemStack... stacks) {
        return new IItemHandlerModifiable() {
            @Override
            public int getSlots() {
                return stacks.length;
            }

            @Override
            public ItemStack getStackInSlot(int slot) {
                return stacks[slot];
            }
        };
    }

    static Item moonRabbitTrophy() {
        return ModTest.registered(BuiltInRegistries.ITEM, CuriosCompat.MOONSHINE_MOD_ID, CuriosCompat.MOON_RABBIT_TROPHY_ID);
    }

    @Test
    void commonSetupRegistersTheTrophiesOfThisModTwilightForestAndMoonshineAsCurios() {
        var curios = CuriosApi.getRegisteredCurios().keySet();
        // 48 trophies of this mod (ModTest counts 96 blocks, a floor and a wall per head), 9 of
        // Twilight Forest and the one moon rabbit trophy.
        assertEquals(48 + 9 + 1, curios.size());
        assertTrue(curios.containsAll(List.of(ModTest.trophy(MobHead.TROLL), moonRabbitTrophy(),
                ModTest.registered(BuiltInRegistries.ITEM, "twilightforest", "lich_trophy"))));
    }

    static boolean hidesHeadInACuriosSlot(Item item) {
        Player player = new Player(null);
        // The trophy sits in the second slot behind an empty one, so the head check must look past
        // the first slot.
        CuriosApi.setCuriosInventory(player, () -> slots(ItemStack.EMPTY, new ItemStack(item)));
        return ModTest.hidesHead(player);
    }

    @Test
    void aTrophyInACuriosSlotHidesThePlayersHead() {
        assertTrue(hidesHeadInACuriosSlot(ModTest.trophy(MobHead.TROLL)));
        assertTrue(hidesHeadInACuriosSlot(moonRabbitTrophy()));
    }

    /** Draws a worn stack through its curio renderer, with the wearer's head turned by headYaw radians. */
    static List<Vector3f> drawWorn(Item item, float headYaw) {
        ModelPart head = Launcher.headShapedPart();
        head.yRot = headYaw;
        // The model's head is the turned part, and TrophyCurioRenderer moves the pose with it
        // through translateAndRotate.
        var parent = new PlayerRenderer(new HumanoidModel<AbstractClientPlayer>(new ModelPart(List.of(), Map.of("head", head, "hat", Launcher.headShapedPart()))));
        var buffer = new MultiBufferSource.BufferSource();
        CuriosRendererRegistry.getRenderer(item).orElseThrow().render(new ItemStack(item), new SlotContext("head", null, 0, false, true),
                new PoseStack(), parent, buffer, 0xF000F0, 0, 0, 0, 0, 0, 0);
        // The vertices of every render type drawn, joined into one list.
        return buffer.drawn().values().stream().flatMap(List::stream).toList();
    }

    @Test
    void theCurioRenderersDrawAWornTrophyOnTheHeadFollowingIt() {
        for (Item item : List.of(ModTest.trophy(MobHead.TROLL), moonRabbitTrophy())) {
            List<Vector3f> facingForward = drawWorn(item, 0.0F);
            // One cube's eight corners: the trophy mesh, drawn once.
            assertEquals(8, facingForward.size());
            // Turning the head by one radian must move the drawn corners.
            assertNotEquals(facingForward, drawWorn(item, 1.0F));
        }
    }
}
