package common;

/**
 * Points back at the island's service; rows reach it through service.
 */
public final class ServiceHolder {
    public final Object service;

    public ServiceHolder(Object service) {
        this.service = service;
    }
}
