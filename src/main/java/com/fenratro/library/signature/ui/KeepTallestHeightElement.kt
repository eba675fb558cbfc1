/*
 * Singleton modifier element that attaches a KeepTallestHeightNode to the layout.
 */
package com.fenratro.library.signature.ui

import androidx.compose.ui.node.ModifierNodeElement

internal object KeepTallestHeightElement : ModifierNodeElement<KeepTallestHeightNode>() {
  override fun create(): KeepTallestHeightNode = KeepTallestHeightNode()

  /**
   * Nothing is copied into the node, so updates keep its remembered tallest height.
   */
  override fun update(node: KeepTallestHeightNode) { }

  override fun hashCode(): Int = -1799227633

  override fun equals(other: Any?) = other is KeepTallestHeightElement

  override fun toString(): String = "KeepTallestHeightElement"
}
