// Stand-in for Minecraft 1.21.1's MultiBufferSource.
// BufferSource keeps, for each render type, the vertices drawn with it, for the host to read.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, List<Vector3f>> drawn = new LinkedHashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            List<Vector3f> vertices = drawn.computeIfAbsent(renderType, type -> new ArrayList<>());
            return new VertexConsumer() {
                @Override
                public VertexConsumer addVertex(float x, float y, float z) {
                    vertices.add(new Vector3f(x, y, z));
                    return this;
                }
            };
        }

        /** Nothing goes to a screen here, so there is nothing to flush. */
        public void endBatch() {
        }

        public Map<RenderType, List<Vector3f>> drawn() {
            return drawn;
        }
    }
}
