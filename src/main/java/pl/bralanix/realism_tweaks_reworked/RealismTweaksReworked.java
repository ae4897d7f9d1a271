/*
 * Mod entry point that NeoForge constructs with the mod event bus and the mod container. It
 * registers a common config spec and a client config spec. It attaches the effect and item
 * registries and a creative-tab listener to the mod bus. It then wires two optional client
 * features. The order of these calls in the constructor is the whole startup sequence; nothing
 * else in the class runs later.
 */
package pl.bralanix.realism_tweaks_reworked;

import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

import pl.bralanix.realism_tweaks_reworked.client.AppleSkinCompat;
import pl.bralanix.realism_tweaks_reworked.client.RTClientHooks;
import pl.bralanix.realism_tweaks_reworked.config.RTConfig;
import pl.bralanix.realism_tweaks_reworked.effect.RTEffects;
import pl.bralanix.realism_tweaks_reworked.event.RTCreativeTabs;
import pl.bralanix.realism_tweaks_reworked.item.RTItems;

@Mod(RealismTweaksReworked.MODID)
public final class RealismTweaksReworked {

    public static final String MODID = "realism_tweaks_reworked";
    public static final Logger LOGGER = LogUtils.getLogger();
    private static final String CLOTH_CONFIG_MODID = "cloth_config";
    private static final String APPLESKIN_MODID = "appleskin";

    public RealismTweaksReworked(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("Initializing Realism Tweaks Reworked");

        // The common and client specs are registered separately because RTClothConfigScreen edits
        // values from both and saves both.
        modContainer.registerConfig(ModConfig.Type.COMMON, RTConfig.SPEC);
        modContainer.registerConfig(ModConfig.Type.CLIENT, RTConfig.CLIENT_SPEC);

        // Registering on the mod bus lets these registries take part in NeoForge's registration
        // events; adding entries after the constructor would miss them.
        RTEffects.EFFECTS.register(modEventBus);
        RTItems.ITEMS.register(modEventBus);
        modEventBus.addListener(RTCreativeTabs::onBuildTabs);

        // Each optional hook needs both tests. The client dist is required because config screens
        // and tooltip overlays exist only there, and the other mod must be loaded because the
        // called classes use that mod's API.
        if (FMLEnvironment.dist == Dist.CLIENT && ModList.get().isLoaded(CLOTH_CONFIG_MODID)) {
            RTClientHooks.registerConfigScreen(modContainer);
        }
        // AppleSkinCompat.register puts the overlay handler on the game bus; it is skipped when
        // AppleSkin is absent.
        if (FMLEnvironment.dist == Dist.CLIENT && ModList.get().isLoaded(APPLESKIN_MODID)) {
            AppleSkinCompat.register();
        }
    }
}
