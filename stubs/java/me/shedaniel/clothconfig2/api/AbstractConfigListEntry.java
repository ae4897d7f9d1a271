// Stand-in for Cloth Config's list entry: the value being edited, checked against its bounds, saved through its consumer.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

import java.util.Optional;
import java.util.function.Consumer;

public class AbstractConfigListEntry<T extends Comparable<T>> {
    private final Component fieldName;
    private T value;
    private final T defaultValue;
    private final T min;
    private final T max;
    private final Component[] tooltip;
    private final Consumer<T> saveConsumer;

    public AbstractConfigListEntry(Component fieldName, T value, T defaultValue, T min, T max, Component[] tooltip,
                                   Consumer<T> saveConsumer) {
        this.fieldName = fieldName;
        this.value = value;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
        this.tooltip = tooltip;
        this.saveConsumer = saveConsumer;
    }

    public Component getFieldName() {
        return fieldName;
    }

    public Component[] getTooltip() {
        return tooltip;
    }

    public T getValue() {
        return value;
    }

    // What a user typing into the field does.
    public void setValue(T value) {
        this.value = value;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public Optional<Component> getError() {
        if (min != null && value.compareTo(min) < 0) {
            return Optional.of(Component.translatable("text.cloth-config.error.too_small", min));
        }
        if (max != null && value.compareTo(max) > 0) {
            return Optional.of(Component.translatable("text.cloth-config.error.too_large", max));
        }
        return Optional.empty();
    }

    public void save() {
        saveConsumer.accept(value);
    }
}
