// Stand-in for Cloth Config's entries and their builders: a value, its bounds and its saver.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

import java.util.Optional;
import java.util.function.Consumer;

public class AbstractConfigListEntry<T extends Comparable<T>> {
    private final Component fieldName;
    private T value;
    private T min;
    private T max;
    private Consumer<T> saveConsumer = v -> {};

    AbstractConfigListEntry(Component fieldName, T value) {
        this.fieldName = fieldName;
        this.value = value;
    }

    /**
     * The default value is dropped here, and setTooltip drops the tooltip; Cloth Config's builders
     * keep both, for the reset button and hover text.
     */
    public AbstractConfigListEntry<T> setDefaultValue(T defaultValue) { return this; }
    public AbstractConfigListEntry<T> setMin(T min) { this.min = min; return this; }
    public AbstractConfigListEntry<T> setMax(T max) { this.max = max; return this; }
    public AbstractConfigListEntry<T> setTooltip(Component... tooltip) { return this; }
    public AbstractConfigListEntry<T> setSaveConsumer(Consumer<T> saveConsumer) { this.saveConsumer = saveConsumer; return this; }
    public AbstractConfigListEntry<T> build() { return this; }
    public Component getFieldName() { return fieldName; }
    public T getValue() { return value; }

    // What a user typing into the field does.
    public void setValue(T value) { this.value = value; }

    public Optional<Component> getError() {
        if (min != null && value.compareTo(min) < 0) {
            return Optional.of(Component.translatable("text.cloth-config.error.too_small", min));
        }
        if (max != null && value.compareTo(max) > 0) {
            return Optional.of(Component.translatable("text.cloth-config.error.too_large", max));
        }
        return Optional.empty();
    }

    public void save() { saveConsumer.accept(value); }
}
