package com.sylevo.cp365.di.component;

/**
 * Generic contract for a builder that produces a component of type C.
 */
public interface ComponentBuilder<C> {

    /**
     * Create the component
     */
    C build();
}
