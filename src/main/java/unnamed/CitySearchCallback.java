package unnamed;

/** Takes a city search's result back to the fragment that asked. */
public final class CitySearchCallback {
    public final CitySearchFragment fragment;

    public CitySearchCallback(CitySearchFragment fragment) {
        this.fragment = fragment;
    }
}
