package com.google.firebase.components;

public final class a implements ComponentFactory {
    public final int n;
    public final Object o;

    public a(int variant, Object value) {
        this.n = variant;
        this.o = value;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer container) {
        // Every variant returns the stored value unchanged, and the container is never consulted.
        switch (this.n) {
            default:
                return this.o;
        }
    }
}
