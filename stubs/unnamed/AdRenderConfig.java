// Stand-in for the maker's ad SDK (not served): the settings handed to a native-ad renderer.
package unnamed;

public class AdRenderConfig {
    private final String positionId;

    public AdRenderConfig(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }
}
