// Stand-in for the protocol-buffers message that encodes a drive id (not in the build): version (1),
// resource id (2), drive id (3), file id (4) and resource type (5), in the standard wire format.
package lib.instance.instance.instance.set.proto;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class DriveIdMessage {
	private int version;
	private String resourceId = "";
	private long driveId;
	private long fileId;
	private int resourceType;

	public static Builder newBuilder() {
		return new Builder();
	}

	/**
	 * Every field is written here, even a zero or an empty one, while the protobuf runtime leaves
	 * out proto3 fields at their default value, so its bytes can be shorter.
	 */
	public byte[] toByteArray() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writeVarint(out, 1 << 3, version);
		byte[] id = resourceId.getBytes(StandardCharsets.UTF_8);
		writeVarint(out, 2 << 3 | 2, id.length);
		out.write(id, 0, id.length);
		writeVarint(out, 3 << 3, driveId);
		writeVarint(out, 4 << 3, fileId);
		writeVarint(out, 5 << 3, resourceType);
		return out.toByteArray();
	}

	private static void writeVarint(ByteArrayOutputStream out, int tag, long value) {
		writeVarint(out, tag);
		writeVarint(out, value);
	}

	private static void writeVarint(ByteArrayOutputStream out, long value) {
		for (; (value & ~0x7FL) != 0; value >>>= 7) {
			out.write((int) (value & 0x7F) | 0x80);
		}
		out.write((int) value);
	}

	public static final class Builder {
		private final DriveIdMessage message = new DriveIdMessage();

		public void setVersion(int version) {
			message.version = version;
		}

		public void setResourceId(String resourceId) {
			message.resourceId = resourceId;
		}

		public void setDriveId(long driveId) {
			message.driveId = driveId;
		}

		public void setFileId(long fileId) {
			message.fileId = fileId;
		}

		public void setResourceType(int resourceType) {
			message.resourceType = resourceType;
		}

		public DriveIdMessage build() {
			return message;
		}
	}
}
