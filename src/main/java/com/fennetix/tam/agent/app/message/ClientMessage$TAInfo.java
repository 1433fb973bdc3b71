/*
 * Plain mutable holder for one TA entry: its UUID, signature and an install choice string, each
 * with a getter and setter and no validation.
 */
package com.fennetix.tam.agent.app.message;

public class ClientMessage$TAInfo {
        private String TAUUID;
        private String TASignature;

        /**
         * Free-form string; nothing here limits it to the Choice constants, and it stays null
         * until set.
         */
        private String installChoice;

        public String getInstallChoice() {
            return installChoice;
        }

        public String getTASignature() {
            return TASignature;
        }

        public String getTAUUID() {
            return TAUUID;
        }

        public void setInstallChoice(String installChoice) {
            this.installChoice = installChoice;
        }

        public void setTASignature(String TASignature) {
            this.TASignature = TASignature;
        }

        public void setTAUUID(String TAUUID) {
            this.TAUUID = TAUUID;
        }
    }
