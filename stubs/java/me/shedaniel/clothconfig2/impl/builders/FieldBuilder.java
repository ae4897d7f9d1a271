// Stand-in for Cloth Config's field builders: value, default, bounds, tooltip and save consumer of one entry.
package me.shedaniel.clothconfig2.impl.builders;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.network.chat.Component;

import java.util.function.Consumer;

public final class FieldBuilder<T extends Comparable<T>> {
    private final Component name;
    private final T value;
    private T defaultValue;
    private T min;
    private T max;
    private Component[] tooltip = new Component[0];
    private Consumer<T> saveConsumer = v -> {
    };

    public FieldBuilder(Component name, T value) {
        this.name = name;
        this.value = value;
    }

    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public FieldBuilder<T> setMin(T min) {
        this.min = min;
        return this;
    }

    public FieldBuilder<T> setMax(T max) {
        this.max = max;
        return this;
    }

    public FieldBuilder<T> setTooltip(Component... tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public AbstractConfigListEntry<T> build() {
        return new AbstractConfigListEntry<>(name, value, defaultValue, min, max, tooltip, saveConsumer);
    }
}
