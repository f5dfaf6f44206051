/*
 * Single-method factory; each invoke call returns an Object.
 */
package functions;

/**
 * Creates one view model.
 */
public interface InitializerFunction {
    Object invoke();
}
