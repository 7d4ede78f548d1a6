package unnamed;

/** Requests to the maker's server. */
public final class NetRequests {
    private NetRequests() {}

    /** A GET of the URL. */
    public static ParamRequest request(String url) {
        return new ParamRequest(url);
    }

    /** A GET of the URL with query parameters. */
    public static ParamRequest paramRequest(String url) {
        return new ParamRequest(url);
    }
}
