/*
 * A provider that also reports a Visibility, declared not null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface VisibilityProvider extends BaseProvider {

    @NotNull
    Visibility getVisibility();

}
