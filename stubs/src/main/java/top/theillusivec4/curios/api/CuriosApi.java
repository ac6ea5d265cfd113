// Stand-in for Curios 9's CuriosApi.
package top.theillusivec4.curios.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/**
 * Inventories here come only from setCuriosInventory, not from the entity capability that real
 * Curios reads.
 */
public final class CuriosApi {
    private static final Map<Item, ICurioItem> CURIOS = new LinkedHashMap<>();
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    public static void registerCurio(Item item, ICurioItem curio) { CURIOS.put(item, curio); }
    public static Map<Item, ICurioItem> getRegisteredCurios() { return Collections.unmodifiableMap(CURIOS); }

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        return Optional.ofNullable(INVENTORIES.get(entity));
    }

    public static void setCuriosInventory(LivingEntity entity, ICuriosItemHandler handler) {
        INVENTORIES.put(entity, handler);
    }
}
