/*
 * Interface exposing key material and a DeveloperOptionsState through two getters.
 */
package app.keys;

import material.KeyMaterial;

import agent.runtime.DeveloperOptionsState;

public interface KeyHolder {
    DeveloperOptionsState getCertificate();

    KeyMaterial getKeyMaterial();
}
