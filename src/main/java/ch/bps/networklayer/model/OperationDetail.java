/*
 * Gson-mapped operation detail whose public fields stay null for any key absent from the JSON.
 */
package ch.bps.networklayer.model;

import com.google.gson.annotations.SerializedName;

public class OperationDetail {

    @SerializedName(value = "divisa")
    public String divisa;
    /**
     * With alternate names, Gson reads either the camelCase or the snake_case key and writes only
     * the camelCase one.
     */
    @SerializedName(value = "idProdottoPagato", alternate = "id_prodotto_pagato")
    public String idProdottoPagato;
    /**
     * Double, not double, so a missing importoPagamento reads as null rather than 0.0.
     */
    @SerializedName(value = "importoPagamento", alternate = "importo_pagamento")
    public Double importoPagamento;
    @SerializedName(value = "beneficiario")
    public String beneficiario;
    @SerializedName(value = "causale")
    public String causale;
    @SerializedName(value = "tipoTransazione", alternate = "tipo_transazione")
    public String tipoTransazione;
    @SerializedName(value = "descrizioneTransazione", alternate = "descrizione_transazione")
    public String descrizioneTransazione;
    @SerializedName(value = "sessionID")
    public String sessionID;
    @SerializedName(value = "location")
    public String location;
}
