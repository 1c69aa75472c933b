/*
 * Abstract subclass of ScopeBase that adds no members of its own.
 */
package app.iter;

import scope.ScopeBase;

public abstract class BaseIterable
extends ScopeBase {

}
