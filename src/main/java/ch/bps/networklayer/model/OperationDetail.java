package ch.bps.networklayer.model;

import json.JsonName;

public class OperationDetail {

    @JsonName(value = "divisa")
    public String divisa;
    /**
     * Fields with an alternate list a snake_case key next to the camelCase one.
     */
    @JsonName(value = "idProdottoPagato", alternate = "id_prodotto_pagato")
    public String idProdottoPagato;
    /**
     * A boxed Double, so it may be null, unlike a primitive double.
     */
    @JsonName(value = "importoPagamento", alternate = "importo_pagamento")
    public Double importoPagamento;
    @JsonName(value = "beneficiario")
    public String beneficiario;
    @JsonName(value = "causale")
    public String causale;
    @JsonName(value = "tipoTransazione", alternate = "tipo_transazione")
    public String tipoTransazione;
    @JsonName(value = "descrizioneTransazione", alternate = "descrizione_transazione")
    public String descrizioneTransazione;
    @JsonName(value = "sessionID")
    public String sessionID;
    @JsonName(value = "location")
    public String location;
}
