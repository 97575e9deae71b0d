/*
 * Integer ids that reporters return from getId, sent by the hub alongside each reported value.
 */
package unnamed;

/**
 * 上报Id
 */
public interface ReporterIds {

    int ECPM_REPORTER_ID = 10029;
    int COUNT_REPORTER_ID = 10030;

    /**
     * 6
     */
    int ID_SIX = 6;
    /**
     * 7
     */
    int ID_SEVEN = 7;
    /**
     * 5
     */
    int ID_FIVE = 5;

    /**
     * 10
     */
    int ID_TEN = 10;
}
