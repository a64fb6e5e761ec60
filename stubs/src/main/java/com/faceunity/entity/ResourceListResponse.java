// Stand-in for the FaceUnity demo module (com.faceunity.entity.ResourceListResponse): an item of the server's beauty
// resource list (no fields are read).
package com.faceunity.entity;

public class ResourceListResponse {
}
