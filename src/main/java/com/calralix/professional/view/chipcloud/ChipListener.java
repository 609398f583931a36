package com.calralix.professional.view.chipcloud;

/**
 * Told when a chip of a ChipCloud turns selected or unselected; index is the chip's label index.
 */
public interface ChipListener {

    void chipSelected(int index);

    void chipDeselected(int index);
}
