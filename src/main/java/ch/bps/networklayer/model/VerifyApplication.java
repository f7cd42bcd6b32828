/*
 * Public-field holder; isEmpty starts false, while the lists and Long timestamp start null.
 */
package ch.bps.networklayer.model;

import java.util.List;

public class VerifyApplication {

    public List<String> funzionalitaAttive;
    public String messaggioInformativo;
    public Long timestamp;
    public boolean isEmpty = false;
    public List<UtentiIstanze> utentiIstanzeAttive;
}
