// Stand-in for Cloth Config's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

public final class ConfigEntryBuilder {
    ConfigEntryBuilder() {}

    /**
     * Gives the entry itself, not a builder as Cloth Config does.
     */
    public AbstractConfigListEntry<Boolean> startBooleanToggle(Component name, boolean value) { return new AbstractConfigListEntry<>(name, value); }
    public AbstractConfigListEntry<Double> startDoubleField(Component name, double value) { return new AbstractConfigListEntry<>(name, value); }
    public AbstractConfigListEntry<Integer> startIntField(Component name, int value) { return new AbstractConfigListEntry<>(name, value); }
}
