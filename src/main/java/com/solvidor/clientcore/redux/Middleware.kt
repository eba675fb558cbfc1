package com.solvidor.clientcore.redux

/**
 * Utility function to compose multiple middlewares into a single middleware function.
 * compose(f1, f2, f3)(dispatch) -> f1(f2(f3(dispatch)))
 */
fun compose(vararg d: ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<*>
): ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<*> {
    // Folding the reversed list makes the first middleware outermost; with none, dispatch passes
    // through unchanged.
    return { a: (Action<*>) -> Action<*> ->
        d.reversed().fold(a) { acc, f -> f(acc) }
    }
}
