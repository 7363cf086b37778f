// Stand-in for the meeting SDK's file-storage message types (protocol buffers in the SDK): plain data
// holders.
package com.belrozo.videobox.ptapp;

public final class PTAppProtos {
    private PTAppProtos() {
    }

    public static final class FileStorageAuthResult {
        private boolean result;

        public boolean getResult() {
            return result;
        }
    }

    public static final class FileStorageBaseResult {
        private String reqId = "";
        private long retCode;
        /**
         * With no setter, errorMessage and oauthLink stay null, where a protocol-buffer getter
         * gives the empty string for an unset string.
         */
        private String errorMessage;
        private String oauthLink;

        public String getReqId() {
            return reqId;
        }

        public long getRetCode() {
            return retCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getOauthLink() {
            return oauthLink;
        }
    }

    public static final class FileStorageRootNodeInfo {
        private String rootNodeId = "";

        public String getRootNodeId() {
            return rootNodeId;
        }
    }

    public static final class FileStorageGetRootNodeInfoResult {
        private String sessionId;
        private FileStorageBaseResult baseResult = new FileStorageBaseResult();
        private FileStorageRootNodeInfo rootNodeInfo = new FileStorageRootNodeInfo();

        public String getSessionId() {
            return sessionId;
        }

        public FileStorageBaseResult getBaseResult() {
            return baseResult;
        }

        public FileStorageRootNodeInfo getRootNodeInfo() {
            return rootNodeInfo;
        }
    }
}
