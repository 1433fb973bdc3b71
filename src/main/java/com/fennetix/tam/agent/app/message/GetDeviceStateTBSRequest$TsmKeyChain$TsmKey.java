/*
 * One entry of the key chain: an id, a public key string and a nested signature object, with an
 * empty constructor and a full one.
 */
package com.fennetix.tam.agent.app.message;

public class GetDeviceStateTBSRequest$TsmKeyChain$TsmKey {
        private String tsm_id;
        private String tsm_pub_key;
        private GetDeviceStateTBSRequest$TsmKeyChain$TsmKey$JWSSignature signature;

        /**
         * Leaves all three fields null for the setters to fill in later.
         */
        public GetDeviceStateTBSRequest$TsmKeyChain$TsmKey() {
        }

        /**
         * Stores the signature object by reference, so later changes made through its setters show
         * through this key.
         */
        public GetDeviceStateTBSRequest$TsmKeyChain$TsmKey(String tsm_id,String tsm_pub_key,GetDeviceStateTBSRequest$TsmKeyChain$TsmKey$JWSSignature signature){
            this.tsm_id=tsm_id;
            this.tsm_pub_key=tsm_pub_key;
            this.signature=signature;
        }

        public GetDeviceStateTBSRequest$TsmKeyChain$TsmKey$JWSSignature getSignature() {
            return signature;
        }

        public String getTsm_id() {
            return tsm_id;
        }

        public String getTsm_pub_key() {
            return tsm_pub_key;
        }

        public void setSignature(GetDeviceStateTBSRequest$TsmKeyChain$TsmKey$JWSSignature signature) {
            this.signature = signature;
        }

        public void setTsm_id(String tsm_id) {
            this.tsm_id = tsm_id;
        }

        public void setTsm_pub_key(String tsm_pub_key) {
            this.tsm_pub_key = tsm_pub_key;
        }
    }
