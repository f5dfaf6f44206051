/*
 * Scans the initializers in order on every create call and invokes the first one whose class is
 * the requested one, casting the result unchecked to T.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates view models with the initializer given for their class; the first one given for a class
 * wins.
 */
public final class InitializerFactory implements ViewModelProvider.Factory {
    private final ModelInitializer[] initializers;

    public InitializerFactory(ModelInitializer... initializers) {
        this.initializers = initializers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        for (ModelInitializer initializer : initializers) {
            // Classes are compared by identity, so a subclass of the requested class does not
            // match.
            if (initializer.modelClass == modelClass) {
                return (T) initializer.initializer.invoke();
            }
        }
        // Reached when nothing matches, including when no initializers were given at all.
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }
}
