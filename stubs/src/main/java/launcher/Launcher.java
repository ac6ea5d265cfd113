// Not a stand-in: the launcher that plays the loader's and the game's part, for the start command and the tests.
package launcher;

import com.welvaria.CuriosCompat;
import com.welvaria.ModItems;
import com.welvaria.WelvaRia;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.RegisterEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import twilightforest.init.TFSounds;

public final class Launcher {
    /** On a client, the game and what its client events registered. */
    public record Game(@Nullable Minecraft minecraft,
                       Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityRenderers,
                       Set<ModelResourceLocation> additionalModels) { }

    /** Boots the mod, once a JVM: "curios", "twilightmoonshine" load those mods, "server" runs a server. */
    public static Game boot(String... args) {
        List<String> options = List.of(args);
        Set<String> loaded = new HashSet<>(List.of(WelvaRia.MOD_ID, "twilightforest"));
        options.stream().filter(List.of("curios", CuriosCompat.MOONSHINE_MOD_ID)::contains).forEach(loaded::add);
        new ModList(loaded);
        FMLEnvironment.dist = options.contains("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;

        // Twilight Forest's and Moonshine's part: their sounds and trophy items.
        IEventBus otherMods = BusBuilder.builder().build();
        TFSounds.SOUND_EVENTS.register(otherMods);
        registerItems(otherMods, "twilightforest", CuriosCompat.TF_TROPHY_IDS);
        if (loaded.contains(CuriosCompat.MOONSHINE_MOD_ID)) {
            registerItems(otherMods, CuriosCompat.MOONSHINE_MOD_ID, CuriosCompat.MOON_RABBIT_TROPHY_ID);
        }

        boolean client = FMLEnvironment.dist == Dist.CLIENT;
        // Every layer bakes to the same head-shaped part here, whatever layer is asked for, while
        // the real game bakes each layer from its own registered definition.
        Minecraft minecraft = client ? new Minecraft(new EntityModelSet(layer -> headShapedPart())) : null;
        IEventBus modBus = BusBuilder.builder().build();
        new WelvaRia(modBus, new ModContainer());
        for (Registry<?> registry : List.of(BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM,
                BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.CREATIVE_MODE_TAB)) {
            RegisterEvent event = new RegisterEvent(registry);
            otherMods.post(event);
            modBus.post(event);
        }
        modBus.post(new FMLCommonSetupEvent());
        if (!client) return new Game(null, Map.of(), Set.of());

        var renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterClientExtensionsEvent());
        Set<ModelResourceLocation> additionalModels = new LinkedHashSet<>();
        modBus.post(new ModelEvent.RegisterAdditional(additionalModels));
        minecraft.getModelManager().loadAdditional(additionalModels);
        return new Game(minecraft, renderers.getBlockEntityRenderers(), additionalModels);
    }

    private static void registerItems(IEventBus bus, String namespace, String... ids) {
        DeferredRegister.Items items = DeferredRegister.createItems(namespace);
        for (String id : ids) items.registerItem(id, Item::new);
        items.register(bus);
    }

    /** Every model layer bakes to this: a root holding one 8-unit head cube. */
    public static ModelPart headShapedPart() {
        ModelPart head = new ModelPart(List.of(new ModelPart.Cube(-4.0F, -8.0F, -4.0F, 4.0F, 0.0F, 4.0F)), Map.of());
        return new ModelPart(List.of(), Map.of("head", head));
    }

    public static void main(String[] args) {
        Game game = boot(args);
        System.out.println(FMLEnvironment.dist + ", Curios " + (ModList.get().isLoaded("curios") ? "loaded" : "not loaded"));
        for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM,
                BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.CREATIVE_MODE_TAB)) {
            var ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(WelvaRia.MOD_ID)).toList();
            System.out.println(registry.key().location().getPath() + ": " + ids.size() + " " + ids.subList(0, Math.min(3, ids.size())));
        }
        CreativeModeTab tab = ModItems.TAB.get();
        System.out.println("Tab " + tab.getDisplayName().getString() + ": " + tab.getDisplayItems().size() + " items");
        System.out.println("Curios by mod: " + CuriosApi.getRegisteredCurios().keySet().stream()
                .collect(Collectors.groupingBy(item -> BuiltInRegistries.ITEM.getKey(item).getNamespace(), TreeMap::new, Collectors.counting())));
        if (game.minecraft() == null) return;
        System.out.println("Curio renderers: " + BuiltInRegistries.ITEM.keySet().stream()
                .flatMap(id -> CuriosRendererRegistry.getRenderer(BuiltInRegistries.ITEM.getOptional(id).orElseThrow()).stream())
                .collect(Collectors.groupingBy(renderer -> renderer.getClass().getSimpleName(), TreeMap::new, Collectors.counting())));
        var context = new BlockEntityRendererProvider.Context(game.minecraft().getEntityModels());
        game.blockEntityRenderers().forEach((type, provider) -> System.out.println("Block entity renderer: "
                + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type) + " -> " + provider.create(context).getClass().getSimpleName()));
        var models = game.minecraft().getModelManager();
        game.additionalModels().forEach(model -> System.out.println("Additional model " + model.id() + ": "
                + (models.getModel(model) != models.getMissingModel() ? "found" : "missing")));
    }
}
