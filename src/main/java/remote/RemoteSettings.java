package remote;

public final class RemoteSettings {
  public static int mode;
}
