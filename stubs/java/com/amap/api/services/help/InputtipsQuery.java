// Stand-in for the AMap search SDK (README, "Stand-ins in stubs/"): an input-tips question: the typed keyword, the city.
package com.amap.api.services.help;

public class InputtipsQuery {

    private final String keyword;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setCityLimit(boolean cityLimit) {
    }
}
