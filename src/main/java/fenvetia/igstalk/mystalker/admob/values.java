/*
 * Holds the single shared string constant ENABLE_REKLAMLAR.
 */
package fenvetia.igstalk.mystalker.admob;

public class values {


    public static final String ENABLE_REKLAMLAR = "enable_reklamlar";

}
