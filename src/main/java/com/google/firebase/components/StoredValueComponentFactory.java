/*
 * A component factory that hands back one fixed object, set when it is built, each time the
 * component container asks for the component.
 */
package com.google.firebase.components;

public final class StoredValueComponentFactory implements ComponentFactory {
    public final int variant;
    public final Object value;

    public StoredValueComponentFactory(int variant, Object value) {
        this.variant = variant;
        this.value = value;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer container) {
        // Every variant reaches the default branch, so the container is never read and each call
        // returns the same stored object.
        switch (this.variant) {
            default:
                return this.value;
        }
    }
}
