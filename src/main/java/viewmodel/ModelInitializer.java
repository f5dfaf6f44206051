/*
 * Pairs a view-model class with the function that builds it; the fields are package-private so
 * InitializerFactory reads them directly.
 */
package viewmodel;

import functions.InitializerFunction;

/**
 * How to create the view models of one class.
 */
public final class ModelInitializer {
    final Class<?> modelClass;
    final InitializerFunction initializer;

    public ModelInitializer(Class<?> modelClass, InitializerFunction initializer) {
        this.modelClass = modelClass;
        this.initializer = initializer;
    }
}
