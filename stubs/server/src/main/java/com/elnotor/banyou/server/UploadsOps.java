// Stand-in server operations of the uploads part: the Qiniu upload token (getQiniuToken) and the Qiniu cloud it is for.
package com.elnotor.banyou.server;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;

/** qiniu: a token for a new key in the first bucket (type/random_filename), and the url the upload will be served at. */
class UploadsOps {
    final QiniuCloud cloud;

    UploadsOps(ApiServer server) throws IOException {
        cloud = new QiniuCloud(server);
        server.ops.put("qiniu", (r, p, uid, rows, files, origin) -> {
            if (rows.isEmpty()) throw new ApiServer.Fail(ApiServer.FAIL, "暂无存储空间");
            JsonObject bucket = rows.get(0), o = new JsonObject();
            String name = new File(p.getOrDefault("filename", "")).getName().replaceAll("[^\\w.-]", "");
            String key = p.getOrDefault("type", "file").replaceAll("[^\\w-]", "") + "/" + server.newToken().substring(0, 12) + "_" + name;
            o.addProperty("token", cloud.token(bucket, key));
            o.addProperty("key", key);
            o.addProperty("url", bucket.get("domain").getAsString() + "/" + key);
            return o;
        });
    }
}
